package dao

typealias SharedRef = ds.writers.ProgramDao
