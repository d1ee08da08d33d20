#include <stdio.h>
#include <limits.h>

#define N 5

int graph[N][N] = {
    {0, 4, 1, 0, 0},
    {4, 0, 2, 5, 0},
    {1, 2, 0, 8, 10},
    {0, 5, 8, 0, 2},
    {0, 0, 10, 2, 0},
};

void dijkstra(int src) {
    int dist[N], done[N] = {0};
    for (int i = 0; i < N; i++)
        dist[i] = INT_MAX;
    dist[src] = 0;
    for (int k = 0; k < N; k++) {
        int u = -1;
        for (int i = 0; i < N; i++)
            if (!done[i] && dist[i] != INT_MAX && (u == -1 || dist[i] < dist[u]))
                u = i;
        if (u == -1) break;
        done[u] = 1;
        for (int v = 0; v < N; v++)
            if (graph[u][v] && !done[v] && dist[u] + graph[u][v] < dist[v])
                dist[v] = dist[u] + graph[u][v];
    }
    for (int i = 0; i < N; i++)
        printf("Distance from %d to %d: %d\n", src, i, dist[i]);
}

int main(void) {
    dijkstra(0);
    return 0;
}
