#include <stdio.h>

#define N 6

int adj[N][N] = {
    {0, 0, 0, 0, 0, 0},
    {0, 0, 0, 0, 0, 0},
    {0, 0, 0, 1, 0, 0},
    {0, 1, 0, 0, 0, 0},
    {1, 1, 0, 0, 0, 0},
    {1, 0, 1, 0, 0, 0},
};

void topological_sort(void) {
    int indegree[N] = {0}, queue[N], front = 0, rear = 0;
    for (int u = 0; u < N; u++)
        for (int v = 0; v < N; v++)
            indegree[v] += adj[u][v];
    for (int v = 0; v < N; v++)
        if (indegree[v] == 0)
            queue[rear++] = v;
    while (front < rear) {
        int u = queue[front++];
        printf("%d ", u);
        for (int v = 0; v < N; v++)
            if (adj[u][v] && --indegree[v] == 0)
                queue[rear++] = v;
    }
    printf("\n");
}

int main(void) {
    topological_sort();
    return 0;
}
