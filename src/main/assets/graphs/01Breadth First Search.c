#include <stdio.h>

#define N 5

int adj[N][N] = {
    {0, 1, 1, 0, 0},
    {1, 0, 0, 1, 0},
    {1, 0, 0, 1, 1},
    {0, 1, 1, 0, 1},
    {0, 0, 1, 1, 0},
};

void bfs(int start) {
    int visited[N] = {0};
    int queue[N], front = 0, rear = 0;
    visited[start] = 1;
    queue[rear++] = start;
    while (front < rear) {
        int v = queue[front++];
        printf("%d ", v);
        for (int u = 0; u < N; u++) {
            if (adj[v][u] && !visited[u]) {
                visited[u] = 1;
                queue[rear++] = u;
            }
        }
    }
    printf("\n");
}

int main(void) {
    bfs(0);
    return 0;
}
